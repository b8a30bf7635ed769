#!/usr/bin/env python3
"""Stand-in for the video SDK's servers (its API, pixel service and media host), for runs on this
machine: the manifest meta-data fw_base_url (http://127.0.0.1:8092), fw_pixel_base_url
(http://127.0.0.1:8092/pixel/) and fw_web_socket (ws://127.0.0.1:8092/socket/websocket) point the SDK here.
Start it before the start command:

    python3 stubs/video-server/video_server.py 8092 &

It answers what the SDK sends (feed/FeedRepositoryImpl.kt, datatracking/internal/tracker/EventTrackerImpl.kt,
datatracking/PlaybackEvent.kt, the livestream pages' APIs in player/pager/livestreamplayer/internal, the poll,
question and trivia giveaway services of player/common/widget, authentication/internal/AuthenticatorImpl.kt, the
access-code gate's GatewayRemoteService.kt, and the channel of channelconn/internal/LivestreamChannel.kt) from
videos.json beside this file, whose videos and livestreams share one set of ids (interactions too):
  POST /graphql                    {"query": "query { feed(ARGS) {...} }"}: a page of the feed ARGS name:
                                   channelId (a channel's videos and livestreams), channelId + playlistId
                                   (a playlist's), url (the video or livestream of a share link), contentId
                                   (one); first N after cursor C; share links are the share field's baseUrl
                                   (or /v here) + id. A video's node carries its entry's "products" (ids of
                                   videos.json's "products", each in its wire form, its images' urls media
                                   files), "callToAction", "ctaButtonType" and "interactions" (Poll and
                                   Question, as given) and needs an access code when its entry has an
                                   "accessCode". A livestream is a Livestream node: its status, its
                                   scheduledAt startsIn seconds from now (startedAt the same once it is no
                                   longer IDLE), its playbackUrl the media file "playback" names (none
                                   without it), its replay the file "replay" names (with replayEnabled),
                                   its trailer a video of the file "trailer" names, on the IVS provider;
                                   its products and access code as a video's
  GET  /api/live_streams/ID/detail a livestream's details: its entry's "interactions" (as the channel gives
                                   them: interaction_type poll, question, giveaway, trivia_giveaway or link),
                                   a poll's with its tally; no products or deals
  GET  /api/live_streams/ID/messages, /private_messages, /actions
                                   its chat messages ("messages" of its entry), none private, its replay's
                                   "actions" (action_id, elapsed_time in seconds, action_type, payload); one
                                   page each (no next_page)
  POST /oauth/token                a new access token (the same as refresh token)
  GET  /api/interactions/ID/tally  with one of its tokens: the poll's or question's tally, {"tally": {option
                                   text: votes, ..., "total": answers}} (added to the entry's own "tally")
  POST /api/interactions/ID/submit_response
                                   with one of its tokens, {"guest_id": G, "value": V} (a poll's option; a
                                   trivia giveaway's "answers": [{"option_set_id", "answer"}]), a video's or
                                   livestream's: the answer kept and the tally back; 422 for a guest's second answer
  GET  /api/interactions/ID/submit_response
                                   the answers kept for the interaction, posted or sent on the channel, each
                                   with its guest_id (a socket's: its address) and received time
  POST /api/videos/ID/access?access_code=C
                                   200 for the entry's "accessCode", else 400
  GET  /socket/websocket           the channel web socket (RFC 6455), Phoenix frames [join_ref, ref, topic,
                                   event, payload], each answered with a phx_reply ok; a viewer's new_message
                                   ({"id", "text"}) is broadcast to the topic's sockets with its username (of
                                   its update_username, else "viewer"); an interact (a vote, answer or
                                   giveaway entry: "interaction_id" and its fields) is kept as the socket's
                                   answer, refused (status error, its "reason") for an interaction it lacks, a
                                   poll's unknown option or the socket's second answer ("Already responded");
                                   a join of livestream:ID gets the entry's "pushed" frames, each "after" its
                                   seconds (how a run sees the host's side): an item with "event" is that
                                   frame with its "payload" (an "interactions" one without a payload carries
                                   the entry's interactions; a poll's entity frames carry its tally), one
                                   without is a chat message (new_message)
  GET  /media/NAME                 a media file of media/ (the videos' files, posters and product images)
  POST /pixel/PATH                 a tracking event (JSON with its "event"): kept
  POST /api/videos/ID/views        a view of a video, a livestream's replay or trailer (trailer-ID): kept
  GET  /pixel/PATH?event=E         the events kept at PATH (those named E)
  GET  /api/videos/ID/views        the views kept for the video
A request it does not know, or for a channel, playlist, video or livestream videos.json lacks, gets
400 or 404 with a message (401 for an interaction asked without its token). The log shows the socket's frames
(socket in, socket out).
"""
import base64, hashlib, json, os, re, struct, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
TYPES = {'.wav': 'audio/wav', '.mp4': 'video/mp4', '.png': 'image/png', '.jpg': 'image/jpeg'}
ARG = re.compile(r'\s*(\w+)\s*:\s*("(?:[^"\\]|\\.)*"|\[[^\]]*\]|[^,)\s]+)\s*,?')
WS_GUID = '258EAFA5-E914-47DA-95CA-C5AB0DC85B11'  # RFC 6455's key suffix
kept = {}  # path -> the posts it was sent
tokens = set()  # the access tokens handed out
answers = {}  # interaction id -> {guest id: the answer as sent, with its guest_id}
sockets = {}  # channel topic -> the web sockets joined to it
lock = threading.Lock()


class RequestError(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code


def load_data():
    with open(os.path.join(HERE, 'videos.json')) as f:
        return json.load(f)


def feed_args(query):
    """The arguments of the query's feed field, as values."""
    start = query.find('feed(')
    if start < 0:
        raise RequestError(400, 'the query asks for no feed')
    args, pos = {}, start + len('feed(')
    while query[pos:pos + 1] != ')':
        match = ARG.match(query, pos)
        if not match:
            raise RequestError(400, 'unreadable feed arguments at: ' + query[pos:pos + 40])
        args[match.group(1)] = json.loads(match.group(2))
        pos = match.end()
    return args


def share_link(node_id, host, share_base):
    return (share_base or 'http://%s/v' % host).rstrip('/') + '/' + node_id


def product_node(product_id, catalog, media):
    """A product of videos.json's "products" in its wire form, its images served from media/."""
    product = catalog[product_id]
    return dict(product, id=product_id, images=[dict(image, url=media + image['url']) for image in product['images']])


def video_node(video_id, video, host, share_base, catalog=None):
    media = 'http://%s/media/' % host
    share = share_link(video_id, host, share_base)
    return {'__typename': 'Video', 'id': video_id, 'caption': video['caption'], 'duration': video['duration'],
            'width': video['width'], 'height': video['height'], 'videoType': 'video',
            'hashtags': video.get('hashtags', []), 'subtitles': [], 'tags': [],
            'products': [product_node(p, catalog, media) for p in video.get('products', [])],
            'callToAction': video.get('callToAction'), 'ctaButtonType': video.get('ctaButtonType'),
            'interactions': video.get('interactions', []), 'requiresAccessCode': 'accessCode' in video,
            'engagementUrl': share, 'share': {'shareLink': share},
            'thumbnailUrl': media + video['poster'],
            'videoPosters': [{'id': 'poster-' + video_id, 'url': media + video['poster'], 'format': 'png',
                              'width': video['width'], 'height': video['height']}],
            'videoFiles': [{'id': 'file-' + video_id, 'fileUrl': media + video['file'],
                            'format': os.path.splitext(video['file'])[1][1:], 'width': video['width'],
                            'height': video['height']}]}


def livestream_node(live_id, live, host, share_base, catalog=None):
    media = 'http://%s/media/' % host
    trailer = video_node('trailer-' + live_id, {'caption': live['caption'], 'duration': 3.0, 'width': 720,
                         'height': 1280, 'file': live['trailer'], 'poster': live['poster']}, host, share_base)
    scheduled = time.strftime('%Y-%m-%dT%H:%M:%SZ', time.gmtime(time.time() + live['startsIn']))
    return {'__typename': 'Livestream', 'id': live_id, 'caption': live['caption'], 'status': live['status'],
            'actionUrl': trailer['engagementUrl'], 'announcement': None, 'aspectRatio': '9:16', 'duration': 3.0,
            'config': {'chatEnabled': True, 'displayChatInReplay': True}, 'keyMoments': [],
            'products': [product_node(p, catalog, media) for p in live.get('products', [])],
            'subtitles': [], 'providerInfo': {'name': 'IVS'}, 'requiresAccessCode': 'accessCode' in live,
            'playbackUrl': media + live['playback'] if 'playback' in live else None,
            'replay': {'replayUrl': media + live['replay'], 'skipsTo': 0} if 'replay' in live else None,
            'replayEnabled': live.get('replayEnabled', False), 'scheduledAt': scheduled,
            'startedAt': None if live['status'] == 'IDLE' else scheduled,
            'share': {'shareLink': share_link(live_id, host, share_base)}, 'trailer': trailer}


def node(data, node_id, host, share_base):
    if node_id in data['livestreams']:
        return livestream_node(node_id, data['livestreams'][node_id], host, share_base, data['products'])
    return video_node(node_id, data['videos'][node_id], host, share_base, data['products'])


def known(data, node_id):
    return node_id in data['videos'] or node_id in data['livestreams']


def viewable(data, node_id):
    """A video, a livestream (its replay) or a livestream's trailer (trailer-ID)."""
    return node_id in data['videos'] or node_id.replace('trailer-', '', 1) in data['livestreams']


def livestream(data, live_id):
    if live_id not in data['livestreams']:
        raise RequestError(404, 'no livestream ' + live_id)
    return data['livestreams'][live_id]


def interaction(data, interaction_id):
    """An interaction of a video or a livestream."""
    for entry in list(data['videos'].values()) + list(data['livestreams'].values()):
        for item in entry.get('interactions', []):
            if item['id'] == interaction_id:
                return item
    raise RequestError(404, 'no interaction ' + interaction_id)


def tally(item):
    """A poll's votes by option text, and every interaction's "total" of answers (added to its entry's "tally")."""
    given = answers.get(item['id'], {})
    counts = dict({option['text']: 0 for option in item.get('options', [])}, **item.get('tally', {}))
    for answer in given.values():
        value = answer.get('value', answer.get('answer'))
        if value in counts:
            counts[value] += 1
    counts['total'] = counts.get('total', 0) + len(given)
    return {'tally': counts}


def with_tally(item):
    """A livestream's interaction as its details and channel give it: a poll with its tally."""
    return dict(item, **tally(item)) if item.get('interaction_type') == 'poll' else item


def keep_answer(item, guest, answer):
    """Keeps a viewer's answer to the interaction; a second one of the same viewer is refused."""
    value = answer.get('value', answer.get('answer'))
    if 'options' in item and value not in [option['text'] for option in item['options']]:
        raise RequestError(400, 'no option %s in poll %s' % (value, item['id']))
    with lock:
        if guest in answers.get(item['id'], {}):
            raise RequestError(422, 'Already responded')
        answers.setdefault(item['id'], {})[guest] = dict(answer, guest_id=guest, received=int(time.time() * 1000))
        return tally(item)


def frame(data, topic, item):
    """The event and payload of a "pushed" item: a chat message without "event"; a poll's frames carry its
    tally, and an "interactions" frame without a payload the livestream's interactions."""
    if 'event' not in item:
        return 'new_message', chat_message(data, topic, {k: v for k, v in item.items() if k != 'after'})
    live, payload = data['livestreams'].get(topic.split(':', 1)[-1], {}), dict(item.get('payload', {}))
    if item['event'] == 'interactions' and 'interactions' not in payload:
        payload['interactions'] = [with_tally(i) for i in live.get('interactions', [])]
    if payload.get('entity_type') == 'poll' and 'tally' not in payload:
        with lock:
            payload.update(tally(interaction(data, payload['entity_id'])))
    return item['event'], payload


def chat_message(data, topic, message):
    """A new_message payload on a livestream's channel topic: the message now, its elapsed time since the start."""
    live = data['livestreams'].get(topic.split(':', 1)[-1], {})
    return dict({'elapsed_time': float(max(0, -live.get('startsIn', 0))), 'user_type': 'viewer',
                 'inserted_at': time.strftime('%Y-%m-%dT%H:%M:%SZ', time.gmtime()), 'private_thread_owner_id': ''},
                **message)


def broadcast(topic, event, payload, to=None):
    """Pushes the event to the web sockets joined to topic (only to the socket to, if given)."""
    with lock:
        targets = [s for s in sockets.get(topic, ()) if to in (None, s)]
    for socket in targets:
        socket.push([None, None, topic, event, payload])


def feed_ids(data, args):
    """The ids of the videos of the feed the arguments name."""
    if 'url' in args:
        video_id = urlparse(args['url']).path.rstrip('/').rsplit('/', 1)[-1]
        if not known(data, video_id):
            raise RequestError(404, 'no video or livestream has the share link ' + args['url'])
        return [video_id]
    if 'contentId' in args:
        if not known(data, args['contentId']):
            raise RequestError(404, 'no video or livestream ' + args['contentId'])
        return [args['contentId']]
    if 'channelId' not in args:
        raise RequestError(400, 'a feed needs a channelId, url or contentId; got ' + ', '.join(args))
    channel = data['channels'].get(args['channelId'])
    if channel is None:
        raise RequestError(404, 'no channel ' + args['channelId'])
    if 'playlistId' not in args:
        return channel['videos']
    playlist = data['playlists'].get(args['playlistId'])
    if playlist is None or playlist['channel'] != args['channelId']:
        raise RequestError(404, 'no playlist %s in channel %s' % (args['playlistId'], args['channelId']))
    return playlist['videos']


class Handler(BaseHTTPRequestHandler):
    def send_json(self, value, code=200):
        body = json.dumps(value, separators=(',', ':')).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def read_json(self):
        try:
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        except ValueError:
            body = None
        if not isinstance(body, dict):
            raise RequestError(400, 'the body is not a JSON object')
        return body

    def authorize(self):
        if self.headers.get('Authorization', '').replace('Bearer ', '', 1) not in tokens:
            raise RequestError(401, 'no access token of this server')

    def answer(self, handle):
        try:
            handle(urlparse(self.path))
        except RequestError as e:
            self.send_json({'errors': [{'message': str(e)}]}, e.code)

    def do_GET(self):
        self.answer(self.get)

    def do_POST(self):
        self.answer(self.post)

    def get(self, url):
        if url.path.startswith('/media/'):
            path = os.path.join(HERE, 'media', os.path.basename(url.path))
            if not os.path.isfile(path):
                raise RequestError(404, 'no media ' + url.path)
            with open(path, 'rb') as f:
                body = f.read()
            self.send_response(200)
            self.send_header('Content-Type', TYPES.get(os.path.splitext(path)[1], 'application/octet-stream'))
            self.send_header('Content-Length', str(len(body)))
            self.end_headers()
            return self.wfile.write(body)
        if url.path == '/socket/websocket':
            return self.websocket()
        polled = re.fullmatch(r'/api/interactions/([^/]+)/tally', url.path)
        if polled:
            self.authorize()
            item = interaction(load_data(), polled.group(1))
            with lock:
                counts = tally(item)
            return self.send_json(counts)
        live = re.fullmatch(r'/api/live_streams/([^/]+)/(detail|messages|private_messages|actions)', url.path)
        if live:
            stream = livestream(load_data(), live.group(1))
            if live.group(2) != 'detail':
                private = live.group(2) == 'private_messages'
                return self.send_json({'entries': [] if private else stream.get(live.group(2), [])})
            shown = livestream_node(live.group(1), stream, self.headers['Host'], '')
            with lock:
                interactions = [with_tally(item) for item in stream.get('interactions', [])]
            return self.send_json({'disabled_entities': [], 'interactions': interactions, 'products': [], 'deals': [],
                                   'chat_in_replay_enabled': True, 'scheduled_at': shown['scheduledAt'],
                                   'started_at': shown['startedAt'], 'video_id': shown['trailer']['id']})
        responses = re.fullmatch(r'/api/interactions/([^/]+)/submit_response', url.path)
        if responses:
            item = interaction(load_data(), responses.group(1))
            with lock:
                posts = list(answers.get(item['id'], {}).values())
            return self.send_json({'path': url.path, 'posts': posts})
        if url.path.startswith('/pixel/') or re.fullmatch(r'/api/videos/[^/]+/views', url.path):
            event = parse_qs(url.query).get('event', [None])[0]
            with lock:
                posts = [p for p in kept.get(url.path, []) if event in (None, p.get('event'))]
            return self.send_json({'path': url.path, 'posts': posts})
        raise RequestError(404, 'not found: GET ' + url.path)

    def post(self, url):
        body = self.read_json()
        if url.path == '/graphql':
            data = load_data()
            args = feed_args(str(body.get('query', '')))
            ids = feed_ids(data, args)
            try:
                first, start = int(args.get('first', 10)), int(args.get('after', 0))
            except ValueError:
                raise RequestError(400, 'first and after are numbers here')
            share = re.search(r'share\(baseUrl:\s*("(?:[^"\\]|\\.)*")\)', body['query'])
            share_base = json.loads(share.group(1)) if share else ''
            page = ids[start:start + first]
            self.log_message('feed %s: %d of %d elements', json.dumps(args), len(page), len(ids))
            edges = [{'node': node(data, i, self.headers['Host'], share_base)} for i in page]
            return self.send_json({'data': {'feed': {'edges': edges, 'pageInfo': {
                'endCursor': str(start + len(page)), 'hasNextPage': start + len(page) < len(ids)}}}})
        if url.path == '/oauth/token':
            token = os.urandom(16).hex()
            with lock:
                tokens.add(token)
            return self.send_json({'access_token': token, 'refresh_token': token, 'token_expires_in': 3600,
                                   'refresh_token_expires_in': 86400})
        answered = re.fullmatch(r'/api/interactions/([^/]+)/submit_response', url.path)
        if answered:
            self.authorize()
            item, guest = interaction(load_data(), answered.group(1)), body.pop('guest_id', None)
            if not isinstance(guest, str) or not isinstance(body.get('value', body.get('answers')), (str, list)):
                raise RequestError(400, 'an answer names its "guest_id" and "value" (a trivia giveaway\'s "answers")')
            return self.send_json(keep_answer(item, guest, body))
        access = re.fullmatch(r'/api/videos/([^/]+)/access', url.path)
        if access:
            data = load_data()
            entry = data['videos'].get(access.group(1)) or data['livestreams'].get(access.group(1))
            if entry is None:
                raise RequestError(404, 'no video ' + access.group(1))
            if 'accessCode' not in entry or parse_qs(url.query).get('access_code') != [entry['accessCode']]:
                raise RequestError(400, 'wrong access code')
            return self.send_json({})
        views = re.fullmatch(r'/api/videos/([^/]+)/views', url.path)
        if views and not viewable(load_data(), views.group(1)):
            raise RequestError(404, 'no video ' + views.group(1))
        if not views and not url.path.startswith('/pixel/'):
            raise RequestError(404, 'not found: POST ' + url.path)
        if not views and not isinstance(body.get('event'), str):
            raise RequestError(400, 'a tracking post names its "event"')
        body['received'] = int(time.time() * 1000)
        with lock:
            kept.setdefault(url.path, []).append(body)
        self.send_json({})

    def websocket(self):
        """An RFC 6455 web socket carrying Phoenix channel frames [join_ref, ref, topic, event, payload]."""
        key = self.headers.get('Sec-WebSocket-Key')
        if not key or self.headers.get('Upgrade', '').lower() != 'websocket':
            raise RequestError(400, 'a web socket upgrade is expected')
        self.protocol_version, self.close_connection = 'HTTP/1.1', True
        self.send_response(101)
        self.send_header('Upgrade', 'websocket')
        self.send_header('Connection', 'Upgrade')
        self.send_header('Sec-WebSocket-Accept', base64.b64encode(hashlib.sha1((key + WS_GUID).encode()).digest()).decode())
        self.end_headers()
        self.write_lock, self.username, joined = threading.Lock(), 'viewer', set()
        try:
            while True:
                opcode, data = self.read_frame()
                if opcode == 8:
                    return self.send_frame(8, data[:2])
                if opcode == 9:
                    self.send_frame(10, data)
                elif opcode == 1:
                    self.log_message('socket in %s', data.decode())
                    self.phoenix(json.loads(data), joined)
        except (ConnectionError, struct.error):
            pass
        finally:
            with lock:
                for topic in joined:
                    sockets[topic].discard(self)

    def read_frame(self):
        head = self.rfile.read(2)
        if len(head) < 2:
            raise ConnectionError('the socket closed')
        length = head[1] & 127
        if length >= 126:
            length = struct.unpack('>H' if length == 126 else '>Q', self.rfile.read(2 if length == 126 else 8))[0]
        mask = self.rfile.read(4) if head[1] & 128 else bytes(4)
        data = self.rfile.read(length)
        return head[0] & 15, bytes(b ^ mask[i % 4] for i, b in enumerate(data))

    def send_frame(self, opcode, data):
        n = len(data)
        size = bytes([n]) if n < 126 else struct.pack('>BH', 126, n) if n < 65536 else struct.pack('>BQ', 127, n)
        with self.write_lock:
            self.wfile.write(bytes([0x80 | opcode]) + size + data)

    def push(self, message):
        text = json.dumps(message, separators=(',', ':'))
        self.log_message('socket out %s', text)
        try:
            self.send_frame(1, text.encode())
        except OSError:
            pass  # the socket has closed

    def phoenix(self, message, joined):
        """Answers every frame ok (a refused answer with an error and its reason); keeps the socket's joins, its
        username and its answers, and broadcasts a viewer's chat message."""
        join_ref, ref, topic, event, payload = message
        response = {}
        if event == 'interact':
            try:
                item, answer = interaction(load_data(), str(payload.get('interaction_id'))), dict(payload)
                del answer['interaction_id']
                keep_answer(item, '%s:%d' % self.client_address, answer)
            except RequestError as e:
                response = {'reason': str(e)}
        self.push([join_ref, ref, topic, 'phx_reply', {'status': 'error' if response else 'ok', 'response': response}])
        if event == 'phx_join':
            with lock:
                sockets.setdefault(topic, set()).add(self)
            joined.add(topic)
            for item in load_data()['livestreams'].get(topic.split(':', 1)[-1], {}).get('pushed', []):
                timer = threading.Timer(item['after'], lambda i=item: broadcast(
                    topic, *frame(load_data(), topic, i), self))
                timer.daemon = True
                timer.start()
        elif event == 'phx_leave':
            with lock:
                sockets.get(topic, set()).discard(self)
            joined.discard(topic)
        elif event == 'update_username':
            self.username = payload.get('username') or self.username
        elif event == 'new_message':
            broadcast(topic, 'new_message', chat_message(load_data(), topic, {
                'id': payload.get('id'), 'username': self.username, 'text': payload.get('text', '')}))


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8092
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
